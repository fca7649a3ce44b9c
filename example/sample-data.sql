-- Sample data of the example: cloud C1, location 1, head office 01, organisations 01 and 02.
INSERT INTO APP_USR VALUES (1, 'admin'), (7, 'hr.clerk');
INSERT INTO HCM_DED_PRF VALUES (49, 'Employee deductions'), (50, 'Loans');
INSERT INTO HCM_EMP_GRP VALUES ('G1', 'Staff'), ('G2', 'Workers');
INSERT INTO HCM_EMP VALUES
  ('C1', 1, '01', '01', 101, 'E101', 'Asha Rao', 'G1'),
  ('C1', 1, '01', '01', 102, 'E102', 'Ravi Kumar', 'G2'),
  ('C1', 1, '01', '01', 103, 'E103', 'Meera Rao', 'G2'),
  ('C1', 1, '01', '02', 201, 'E201', 'John Rao', 'G1');
INSERT INTO HCM_DED VALUES
  ('C1', 1, '01', '01', 49, 'PF', 'Provident fund', 'Pre-tax', 'Slab', 1800, 'BASIC'),
  ('C1', 1, '01', '01', 49, 'LIC', 'Life insurance', 'Post-tax', 'Flat', 5000, NULL);
INSERT INTO HCM_DED_SLAB VALUES
  ('C1', 1, '01', '01', 'PF', 0, 15000, 12),
  ('C1', 1, '01', '01', 'PF', 15000, 99999999, 10),
  ('C1', 1, '01', '01', 'LIC', 0, 99999999, 0);
INSERT INTO HCM_EMP_SAL VALUES
  ('C1', 1, '01', '01', 101, 'E101', 'BASIC', 1500),
  ('C1', 1, '01', '01', 102, 'E102', 'BASIC', 25000);
INSERT INTO HCM_EMP_DED (CLD_ID, SLOC_ID, HO_ORG_ID, ORG_ID, EMP_CODE, EMP_DOC_ID, DED_DOC_ID, VALID_STRT_DT,
  DED_PRF, EMP_DED_AMT, USR_ID_CREATE, USR_ID_CREATE_DT) VALUES
  ('C1', 1, '01', '01', 101, 'E101', 'PF', DATE '2026-04-01', 49, 1500, 1, DATE '2026-04-01'),
  ('C1', 1, '01', '01', 101, 'E101', 'LIC', DATE '2026-04-01', 49, 400, 1, DATE '2026-04-01'),
  ('C1', 1, '01', '01', 102, 'E102', 'PF', DATE '2026-04-01', 49, 1800, 1, DATE '2026-04-01');
